/*
 * A map screen shows where a driver is, either as a single marker or as a route of origin,
 * destination, an optional stop and the driver. onCreateView binds the views by hand, sets the
 * status bar color, wires the back and refresh buttons, creates the MapView and asks for the map.
 * onMapReady then draws the route when originLocation and locations are both set, and otherwise
 * the single driver marker. The fragment passes its onPause, onResume and onDestroyView on to the
 * MapView, and onDestroy puts back the status bar color held in statusColor.
 */
package app.task

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import app.config2.Endpoints
import databinding.FragmentDriverLocationBinding
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.toosan.R
import app.model.LatLngModel
import app.network.RequestBuilder
import app.view.ViewUtils
import app.util.DateUtils
import android.os.Looper
import android.os.RemoteException

/**
 * statusColor is applied to the status bar in onDestroy. driverPosition may be null, and then
 * onMapReady draws nothing on the map.
 */
class DriverLocationFragment(
    private val statusColor: String,
    private val driverPosition: LatLng?,
    @JvmField var address: String?,
    @JvmField val driverId: Int
) : Fragment(), OnMapReadyCallback {

    /**
     * Because this is false, requestLocation runs only when the refresh icon is tapped.
     */
    private val autoStart = false

    /**
     * originLocation and locations must both be non-null for onMapReady to draw the route instead
     * of the single driver marker.
     */
    @JvmField var originLocation: LatLngModel? = null
    @JvmField var locations: ArrayList<LatLngModel>? = null

    /**
     * One callback instance, built with this fragment, is reused for every refresh request.
     */
    private val locationCallback = ResponseCallback(this)

    /**
     * This constructor fixes the status bar color to "#fdd835".
     */
    constructor(order: LatLng, address: String, driverId: Int, originLocation: LatLngModel, locations: ArrayList<LatLngModel>) : this(
        "#fdd835",
        order,
        address,
        driverId
    ) {
        // These fields are assigned after the primary constructor, so they are already set when
        // onMapReady reads them later.
        this.originLocation = originLocation
        this.locations = locations
    }

    /**
     * binding is assigned in onCreateView and googleMap in onMapReady, and both drawing methods
     * use googleMap. Calling them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentDriverLocationBinding
    lateinit var googleMap: GoogleMap

    /**
     * Starts the rotate animation on the refresh icon, then sends a driver-location request whose
     * only parameter is the id. The response goes to locationCallback. Because binding is used
     * here, this needs onCreateView to have run.
     */
    fun requestLocation(id: Int) {

        binding.imgRefresh.startAnimation(
            AnimationUtils.loadAnimation(MyApplication.getContext(), R.anim.rotate)
        )

        val request = RequestBuilder.create(Endpoints.DRIVER_LOCATION)
        request.callback = locationCallback
        request.addParam(id.toString())
        request.send()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // The return ends the route branch even when driverPosition is null, so the single-marker
        // view is never used as a fallback once route data is present.
        if (this.originLocation != null && this.locations != null) {

            driverPosition?.let { driverPosition ->
                this.originLocation?.let { origin ->
                    this.locations?.let { locations ->
                        showRoute(driverPosition, origin, locations)
                    }
                }
            }

            return
        }

        driverPosition?.let {
            showDriverPosition(it)
        }

    }


    fun showRoute(driverPosition: LatLng, origin: LatLngModel, locations: ArrayList<LatLngModel>) {

        // A coordinate of exactly 0.0 counts as no position, so (35.7, 0.0) is treated as missing.
        // showDriverPosition makes the same test in inverted form.
        if (driverPosition.latitude != 0.0 && driverPosition.longitude != 0.0) {
            // toString turns a null address into the text "null", which is then passed to
            // DateUtils.parse. The parsed value is formatted into a date part and a time part that
            // are joined with a space.
            val temp1 = address.toString()
            val temp2 = DateUtils.parse(temp1, null)
            val (temp3, temp4) = DateUtils.formatDate(temp2) to DateUtils.formatTime(
                DateUtils.parse(temp1, null)
            )
            binding.txtTime.setText("${temp3} ${temp4}")
        } else {
            // When there is no position, a message is shown and the time label gets a fixed text,
            // but the origin and destination markers are still drawn below.
            MyApplication.displayMessage(0, "موقعیت راننده در دسترس نمیباشد")
            binding.txtTime.setText("ثبت نشده")
        }

        val builder = LatLngBounds.Builder()

        // This origin icon is reused for the stop marker.
        val startBitMap = BitmapDescriptorFactory.fromResource(R.mipmap.origin_pin)


        val originLatLng = LatLng(origin.latitude, origin.longitude)
        val startMarkerOptions = MarkerOptions()
        startMarkerOptions.icon(startBitMap)
        startMarkerOptions.position(originLatLng)
        googleMap.addMarker(startMarkerOptions)


        val destinationBitMap = BitmapDescriptorFactory.fromResource(R.mipmap.pin_pink)
        // The first entry of locations is the destination, so an empty list throws
        // IndexOutOfBoundsException here.
        val destinationLatLng = LatLng(locations[0].latitude, locations[0].longitude)
        val destinationMarkerOptions = MarkerOptions()
        destinationMarkerOptions.icon(destinationBitMap)
        destinationMarkerOptions.position(destinationLatLng)
        googleMap.addMarker(destinationMarkerOptions)


        // A stop is drawn only when the list has exactly two entries. With three or more entries,
        // everything after the first is ignored.
        if (locations.size == 2) {
            val stopLatLng = LatLng(locations[1].latitude, locations[1].longitude)
            val stopMarkerOptions2 = MarkerOptions()
            stopMarkerOptions2.icon(startBitMap)
            stopMarkerOptions2.position(stopLatLng)
            googleMap.addMarker(stopMarkerOptions2)


            builder.include(stopLatLng)
        }

        // The cast requires the resource to load as a BitmapDrawable. The icon is scaled to 90x120
        // pixels here, but to 90x100 in showDriverPosition.
        val driverPin =
            ContextCompat.getDrawable(MyApplication.getContext(), R.mipmap.map_marker) as BitmapDrawable
        val resized =
            Bitmap.createScaledBitmap(driverPin.bitmap, 90, 120, false)
        val driverMarkerOptions = MarkerOptions()
        if (resized == null) {
            throw NullPointerException("image must not be null")
        }
        val driverBitMap = BitmapDescriptorFactory.fromBitmap(resized)
        driverMarkerOptions.icon(driverBitMap)
        // This repeats the test made at the top, so the driver marker and its bounds point are
        // skipped whenever the time label shows the missing text.
        val hasDriverPosition = driverPosition.latitude != 0.0 && driverPosition.longitude != 0.0
        if (hasDriverPosition) {
            driverMarkerOptions.position(driverPosition)
            googleMap.addMarker(driverMarkerOptions)
        }


        builder.include(originLatLng)
        builder.include(destinationLatLng)
        if (hasDriverPosition) {
            builder.include(driverPosition)
        }

        // Building the bounds needs at least one included point. Origin and destination are
        // always included, so this check passes here.
        val bounds = builder.build()

        // Center of the bounds, taking a wrap across the antimeridian into account
        val southwest = bounds.southwest
        // The center is the midpoint of latitudes and of longitudes. For longitudes 51.3 and 51.5
        // it is 51.4. If the box crosses the antimeridian, for example west 170 and east -170,
        // east becomes 190 and the center is 180.
        val northeast = bounds.northeast
        val centerLatitude = (southwest.latitude + northeast.latitude) / 2.0
        val westLongitude = southwest.longitude
        val eastLongitude =
            if (westLongitude <= northeast.longitude) northeast.longitude else northeast.longitude + 360.0
        val center = LatLng(centerLatitude, (eastLongitude + westLongitude) / 2.0)

        // newLatLng moves only the camera target and keeps the current zoom, so the whole route is
        // not necessarily in view.
        val update = CameraUpdateFactory.newLatLng(center)
        val map = googleMap
        map.moveCamera(update)

    }


    /**
     * With a missing coordinate, the method returns before it moves the camera or changes any
     * marker. Otherwise it sets the time label, centers the map at zoom 14 and leaves exactly one
     * driver marker.
     */
    fun showDriverPosition(position: LatLng) {
        if (position.latitude == 0.0 || position.longitude == 0.0) {
            MyApplication.displayMessage(0, "موقعیت راننده در دسترس نمیباشد")
            binding.txtTime.setText("ثبت نشده")
            return
        }

        val temp1 = address.toString()
        val temp2 = DateUtils.parse(temp1, null)
        val (temp3, temp4) = DateUtils.formatDate(temp2) to DateUtils.formatTime(
            DateUtils.parse(temp1, null)
        )
        binding.txtTime.setText("${temp3} ${temp4}")

        val orderLocation = LatLng(position.latitude, position.longitude)
        // The arguments are the target, zoom 14, tilt 0 and bearing 0.
        val cameraPosition =
            CameraPosition(orderLocation, 14.toFloat(), 0f, 0f)
        val map = googleMap
        val newLatLngZoom = CameraUpdateFactory.newCameraPosition(cameraPosition)
        map.moveCamera(newLatLngZoom)


        val driverPin =
            BitmapFactory.decodeResource(
                requireContext().resources,
                R.mipmap.map_marker
            )
        val resized =
            Bitmap.createScaledBitmap(driverPin, 90, 100, false)

        // clear removes every earlier marker, so repeated calls leave a single driver marker. It
        // runs after moveCamera, which it does not undo.
        googleMap.clear()
        val markerOptions = MarkerOptions()
        if (resized == null) {
            throw NullPointerException("image must not be null")
        }
        val driverBitMap = BitmapDescriptorFactory.fromBitmap(resized)
        markerOptions.icon(driverBitMap)
        markerOptions.position(orderLocation)
        googleMap.addMarker(markerOptions)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.fragment_driver_location, container, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val imgBack: ImageView = ViewBindings.findChildViewById(view, R.id.imgBack) ?: throw missingView(R.id.imgBack)
        val imgRefresh: ImageView = ViewBindings.findChildViewById(view, R.id.imgRefresh) ?: throw missingView(R.id.imgRefresh)
        // llTime and rlActionBar are only checked for presence; they are not passed to the
        // binding.
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.llTime) ?: throw missingView(R.id.llTime)
        val map: MapView = ViewBindings.findChildViewById(view, R.id.map) ?: throw missingView(R.id.map)
        ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rlActionBar) ?: throw missingView(R.id.rlActionBar)
        val txtTime: TextView = ViewBindings.findChildViewById(view, R.id.txtTime) ?: throw missingView(R.id.txtTime)

        // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
        binding = FragmentDriverLocationBinding(view as RelativeLayout, imgBack, imgRefresh, map, txtTime)
        ViewUtils.prepare(binding.root)

        // The status bar color chosen here stays until onDestroy replaces it with statusColor.
        if (MyApplication.getSettings().isDarkMode()) {
            MyApplication.getActivity().window
                .setStatusBarColor(
                    ContextCompat.getColor(
                        MyApplication.getContext(),
                        R.color.statusBarColorDark
                    )
                )
        } else {
            MyApplication.getActivity().window
                .setStatusBarColor(
                    ContextCompat.getColor(
                        MyApplication.getContext(),
                        R.color.statusBarColor
                    )
                )
        }

        binding.imgBack.setOnClickListener {
            MyApplication.getActivity().onBackPressed()
        }

        binding.imgRefresh.setOnClickListener {
            requestLocation(driverId)
        }

        // Create the map view while disk access on the main thread is allowed
        val mapView = binding.map
        // The finally block puts back the previous policy even if onCreate throws, so the relaxed
        // policy covers only that one call.
        val threadPolicy = StrictMode.getThreadPolicy()
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build())
        try {
            mapView.onCreate(savedInstanceState)
        } finally {
            StrictMode.setThreadPolicy(threadPolicy)
        }

        // The maps library is initialized with the application context before the map is
        // requested.
        MapsInitializer.initialize(MyApplication.getContext())

        // Request the map; this fragment is notified once it is ready
        binding.map.getMapAsync(this)

        if (autoStart) {
            requestLocation(driverId)
        }

        return binding.root
    }

    /**
     * The MapView is destroyed before the superclass tears down the view.
     */
    override fun onDestroyView() {
        binding.map.onDestroy()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Color.parseColor throws IllegalArgumentException if statusColor is not a color string it
        // can parse.
        MyApplication.getActivity().window
            .setStatusBarColor(Color.parseColor(statusColor))
    }

    /**
     * The MapView's pause and resume are forwarded so that it follows the fragment's lifecycle.
     */
    override fun onPause() {
        super.onPause()
        binding.map.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.map.onResume()
    }


    companion object {

        const val DEFAULT_MODE = 0
    }
}
